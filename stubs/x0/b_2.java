package x0;

/**
 * Stand-in for the Google Mobile Ads SDK's AdError: a() the code, b() the domain, c() the message.
 */
public interface b_2 {

    int a();

    String b();

    String c();
}
