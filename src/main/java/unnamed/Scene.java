/*
 * Holds the level script as an array of frames read once by load, plus the camera and scroll
 * offsets. update takes a world point and fires each armed frame of opcode 60 or 63 whose region
 * holds it. Tests show a region box is fixed from the camera position when its frame is read, so
 * set cameraX and cameraY before load.
 */
package unnamed;

import java.io.IOException;

public final class Scene
{
  static int cameraX = 0;
  static int cameraY = 0;
  static int scrollX = 0;
  static int scrollY = 0;
  static AnimationFrame[] frames = new AnimationFrame[0];

  static AnimationFrame getFrame(int paramInt)
  {
    return frames[paramInt];
  }

  // the level script: a short count, then each frame's opcode byte and its data
  static void load(DataStream paramDataStream) throws IOException
  {
    // A count of zero leaves an empty array, and update then does nothing.
    frames = new AnimationFrame[paramDataStream.readShort()];
    for (int i = 0; i < frames.length; i++) {
      AnimationFrame localAnimationFrame = new AnimationFrame();
      localAnimationFrame.opcode = ((byte)paramDataStream.read());
      localAnimationFrame.allocateArrays();
      localAnimationFrame.readFrom(paramDataStream);
      frames[i] = localAnimationFrame;
    }
  }

  // each armed region trigger that takes the point fires
  static void update(int paramInt1, int paramInt2)
  {
    for (int i = 0; i < frames.length; i++) {
      AnimationFrame localAnimationFrame = frames[i];
      if ((localAnimationFrame.activated) && ((localAnimationFrame.opcode == 60) || (localAnimationFrame.opcode == 63)) &&
        (localAnimationFrame.hitTest(paramInt1, paramInt2)))
        localAnimationFrame.activate();
    }
  }
}
