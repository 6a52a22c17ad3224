package M1;

/**
 * Stand-in for the User Messaging Platform's ConsentRequestParameters, built with a_2.
 */
public class d_2 {

    public static class a_2 {

        /** Tags the user as under the age of consent; the stand-in asks nothing either way. */
        public a_2 b(boolean underAgeOfConsent) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
