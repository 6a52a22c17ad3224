package M1;

/**
 * Stand-in for the User Messaging Platform's FormError: a() the code, b() the message.
 */
public interface e_2 {

    int a();

    String b();
}
