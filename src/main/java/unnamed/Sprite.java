package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class Sprite
{
  // left, top, right, bottom of the last frame placed by setFrame
  static int[] bounds = new int[4];

  private short[] frames;
  int frame;
  int x;
  int y;

  // the frame table of resource paramInt: a short count, then x, y, width, height of each frame around its anchor
  Sprite(int paramInt) throws IOException
  {
    DataStream localDataStream = new DataStream(new ByteArrayInputStream(DataStream.decode(paramInt)));
    // Four shorts per frame, so frame n starts at index n * 4.
    frames = new short[localDataStream.readShort() * 4];
    for (int i = 0; i < frames.length; i++)
      frames[i] = localDataStream.readShort();
  }

  final void setFrame(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    // Frame entry -4, -8, 8, 16 at anchor 10, 20 gives bounds 6, 12, 14, 28. bounds is shared by
    // all sprites, so read it before the next setFrame.
    bounds[0] = paramInt2 + frames[(paramInt1 * 4)];
    bounds[1] = paramInt3 + frames[(paramInt1 * 4 + 1)];
    bounds[2] = bounds[0] + frames[(paramInt1 * 4 + 2)];
    bounds[3] = bounds[1] + frames[(paramInt1 * 4 + 3)];
  }

  final void setPosition(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    frame = paramInt1;
    x = paramInt2;
    y = paramInt3;
  }
}
