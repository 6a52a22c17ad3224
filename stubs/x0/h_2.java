package x0;

/**
 * Stand-in for the Google Mobile Ads SDK's AdSize, in dp; m is the 320x50 banner.
 */
public class h_2 {

    public static final h_2 m = new h_2(320, 50);

    private final int width;
    private final int height;

    public h_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
