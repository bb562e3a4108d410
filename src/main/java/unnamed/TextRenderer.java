package unnamed;

public final class TextRenderer
{
  // line height of each font: one font, a placeholder for the missing font art
  private static final int[] heights = { 12 };
  private static int font = 0;

  static void setFont(int paramInt)
  {
    font = paramInt;
  }

  /**
   * Any font other than 0 throws ArrayIndexOutOfBoundsException.
   */
  static int getHeight()
  {
    return heights[font];
  }
}
