package M1;

/**
 * Stand-in for the User Messaging Platform's OnConsentFormDismissedListener: a null error means
 * none.
 */
public interface b_2 {

    void a(e_2 formError);
}
