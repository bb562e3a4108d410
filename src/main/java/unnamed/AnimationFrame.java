/*
 * Holds one scripted timeline frame read from a data stream. The opcode picks a trigger form (60
 * to 69) or an action form (80 to 102), and GameEngine tables size the frame's byte and short
 * slots for that form. Callers must set opcode and run allocateArrays before readFrom, because
 * readFrom writes into those arrays without creating them. Trigger frames carry a link in
 * shortValues[0], which activate resolves through Scene.getFrame to switch on another frame.
 * Opcodes 60 and 63 also carry a rectangle that hitTest checks.
 */
package unnamed;

import java.io.IOException;

public final class AnimationFrame
  implements Node
{
  public boolean activated;
  /**
   * Must be set before allocateArrays; it picks the sizing tables and the field layout readFrom
   * expects.
   */
  public byte opcode;
  public short frameDelay;
  public byte[] byteValues;
  public short[] shortValues;

  /**
   * Only 80 to 102 count as actions; every other opcode, including 70 to 79, is treated as a
   * trigger and indexed from 60.
   */
  private boolean isTrigger()
  {
    if ((opcode >= 60) && (opcode <= 69))
      return true;
    if ((opcode >= 80) && (opcode <= 102))
      return false;
    return true;
  }

  /**
   * Sizes come from parallel GameEngine tables indexed from the range base, so opcode 63 reads
   * triggerByteCounts[3] and opcode 85 reads actionByteCounts[5].
   */
  final void allocateArrays()
  {
    int byteCount;
    int shortCount;
    if (isTrigger()) {
      byteCount = GameEngine.triggerByteCounts[(opcode - 60)];
      shortCount = GameEngine.triggerShortCounts[(opcode - 60)];
    }
    else
    {
      byteCount = GameEngine.actionByteCounts[(opcode - 80)];
      shortCount = GameEngine.actionShortCounts[(opcode - 80)];
    }

    // A zero count leaves the field unchanged, so on a fresh frame that array stays null.
    if (byteCount != 0)
      byteValues = new byte[byteCount];
    if (shortCount != 0)
      shortValues = new short[shortCount];
  }

  /**
   * Fields are read in a fixed order: the delay short, then the common head, then the opcode body;
   * a mismatch with the stream shifts every later read.
   */
  final void readFrom(DataStream paramDataStream) throws IOException
  {
    frameDelay = paramDataStream.readShort();
    // Triggers keep their linked frame index in shortValues[0] and a one-shot byte in
    // byteValues[0]; actions put their common short in shortValues[1] instead.
    if (isTrigger()) {
      activated = (paramDataStream.read() > 0);
      shortValues[0] = paramDataStream.readShort();
      byteValues[0] = ((byte)paramDataStream.read());
    }
    else {
      activated = false;
      shortValues[1] = paramDataStream.readShort();
    }
    switch (opcode) {
    // The stream gives width, height, a byte, another short, then x and y, but hitTest expects x,
    // y, width and height in slots 1 to 4, hence the out-of-order writes.
    case 60:
      shortValues[3] = paramDataStream.readShort();
      shortValues[4] = paramDataStream.readShort();
      byteValues[1] = ((byte)paramDataStream.read());
      shortValues[5] = paramDataStream.readShort();
      shortValues[1] = paramDataStream.readShort();
      shortValues[2] = paramDataStream.readShort();
      byteValues[2] = 0;
      // Position is shifted by cameraX and cameraY once, at load time, and cast back to short, so
      // a sum past 32767 wraps.
      shortValues[1] = ((short)(shortValues[1] + Scene.cameraX));
      shortValues[2] = ((short)(shortValues[2] + Scene.cameraY));
      break;
    case 61:
      shortValues[1] = paramDataStream.readShort();
      break;
    case 62:
      shortValues[1] = paramDataStream.readShort();
      break;
    case 63:
      shortValues[3] = paramDataStream.readShort();
      shortValues[4] = paramDataStream.readShort();
      shortValues[5] = paramDataStream.readShort();
      shortValues[1] = paramDataStream.readShort();
      shortValues[2] = paramDataStream.readShort();
      shortValues[1] = ((short)(shortValues[1] + Scene.cameraX));
      shortValues[2] = ((short)(shortValues[2] + Scene.cameraY));
      break;
    case 64:
      byteValues[1] = ((byte)paramDataStream.read());
      break;
    case 65:
      break;
    case 66:
      byteValues[1] = ((byte)paramDataStream.read());
      break;
    case 67:
      byteValues[1] = ((byte)paramDataStream.read());
      break;
    case 68:
      byteValues[1] = ((byte)paramDataStream.read());
      break;
    case 69:
      shortValues[1] = paramDataStream.readShort();
      break;
    // Action bodies start at shortValues[2] because shortValues[1] already holds the common action
    // short.
    case 80:
      shortValues[2] = paramDataStream.readShort();
      break;
    case 81:
      shortValues[2] = paramDataStream.readShort();
      byteValues[0] = ((byte)paramDataStream.read());
      byteValues[1] = ((byte)paramDataStream.read());
      byteValues[2] = ((byte)paramDataStream.read());
      break;
    case 82:
      shortValues[2] = paramDataStream.readShort();
      shortValues[3] = paramDataStream.readShort();
      shortValues[4] = paramDataStream.readShort();
      shortValues[5] = paramDataStream.readShort();
      shortValues[6] = paramDataStream.readShort();
      shortValues[7] = paramDataStream.readShort();
      shortValues[8] = paramDataStream.readShort();
      break;
    case 83:
      shortValues[2] = paramDataStream.readShort();
      shortValues[3] = paramDataStream.readShort();
      shortValues[4] = paramDataStream.readShort();
      shortValues[5] = paramDataStream.readShort();
      shortValues[6] = paramDataStream.readShort();
      shortValues[7] = paramDataStream.readShort();
      break;
    case 84:
      shortValues[2] = paramDataStream.readShort();
      byteValues[0] = ((byte)paramDataStream.read());
      byteValues[1] = ((byte)paramDataStream.read());
      break;
    case 85:
      shortValues[2] = paramDataStream.readShort();
      break;
    case 86:
      byteValues[0] = ((byte)paramDataStream.read());
      byteValues[1] = ((byte)paramDataStream.read());
      byteValues[2] = ((byte)paramDataStream.read());
      byteValues[3] = ((byte)paramDataStream.read());
      byteValues[4] = ((byte)paramDataStream.read());
      byteValues[5] = ((byte)paramDataStream.read());
      break;
    case 87:
      // Stored order differs from read order: slot 4 comes first, then x and y go to slots 2 and 3
      // and are shifted by the camera like the trigger rectangles.
      shortValues[4] = paramDataStream.readShort();
      shortValues[2] = paramDataStream.readShort();
      shortValues[3] = paramDataStream.readShort();
      shortValues[2] = ((short)(shortValues[2] + Scene.cameraX));
      shortValues[3] = ((short)(shortValues[3] + Scene.cameraY));
      break;
    case 88:
      shortValues[2] = paramDataStream.readShort();
      byteValues[0] = ((byte)paramDataStream.read());
      break;
    case 89:
      shortValues[2] = paramDataStream.readShort();
      byteValues[0] = ((byte)paramDataStream.read());
      break;
    case 90:
      shortValues[4] = paramDataStream.readShort();
      shortValues[2] = paramDataStream.readShort();
      shortValues[3] = paramDataStream.readShort();
      shortValues[2] = ((short)(shortValues[2] + Scene.cameraX));
      shortValues[3] = ((short)(shortValues[3] + Scene.cameraY));
      break;
    case 91:
      shortValues[2] = paramDataStream.readShort();
      break;
    case 92:
      break;
    case 93:
      shortValues[2] = paramDataStream.readShort();
      byteValues[0] = ((byte)paramDataStream.read());
      byteValues[1] = ((byte)paramDataStream.read());
      break;
    case 94:
      shortValues[4] = paramDataStream.readShort();
      byteValues[0] = ((byte)paramDataStream.read());
      shortValues[2] = paramDataStream.readShort();
      shortValues[3] = paramDataStream.readShort();
      shortValues[2] = ((short)(shortValues[2] + Scene.cameraX));
      shortValues[3] = ((short)(shortValues[3] + Scene.cameraY));
      break;
    case 95:
      byteValues[0] = ((byte)paramDataStream.read());
      byteValues[1] = ((byte)paramDataStream.read());
      byteValues[2] = ((byte)paramDataStream.read());
      break;
    case 96:
      shortValues[2] = paramDataStream.readShort();
      break;
    case 97:
      break;
    case 98:
      shortValues[2] = paramDataStream.readShort();
      shortValues[3] = paramDataStream.readShort();
      break;
    case 99:
      shortValues[2] = paramDataStream.readShort();
      byteValues[0] = ((byte)paramDataStream.read());
      break;
    case 100:
      shortValues[2] = paramDataStream.readShort();
      break;
    case 101:
      shortValues[2] = paramDataStream.readShort();
      shortValues[3] = paramDataStream.readShort();
      shortValues[4] = paramDataStream.readShort();
      break;
    case 102:
      byteValues[0] = ((byte)paramDataStream.read());
    }
  }

  /**
   * Bounds are inclusive on all sides: with x 10 and width 20, px 10 and 30 both hit and 31
   * misses. Coordinates are compared with the camera-shifted values stored by readFrom. For
   * opcodes other than 60 and 63 the box stays zero-sized at the origin, so only the point (0, 0)
   * hits.
   */
  final boolean hitTest(int paramInt1, int paramInt2) {
    short x = 0; short y = 0; short width = 0; short height = 0;
    switch (opcode) {
    case 60:
      x = shortValues[1];
      y = shortValues[2];
      width = shortValues[3];
      height = shortValues[4];
      break;
    case 63:
      x = shortValues[1];
      y = shortValues[2];
      width = shortValues[3];
      height = shortValues[4];
      break;
    }

    if ((paramInt1 < x) || (paramInt2 < y) || (paramInt1 > x + width) || (paramInt2 > y + height)) {
      return false;
    }

    return true;
  }

  /**
   * Works only on a trigger frame, since it reads shortValues[0] as a frame index and
   * byteValues[0] as a flag.
   */
  final void activate() {
    AnimationFrame localAnimationFrame = Scene.getFrame(shortValues[0]);
    // An already active target is left alone, so its shortValues[0] is reset only when it turns
    // from off to on.
    if (!localAnimationFrame.activated) {
      localAnimationFrame.activated = true;
      localAnimationFrame.shortValues[0] = 0;
    }

    // A positive one-shot byte turns this trigger off after it fires; zero or below leaves
    // activated as it was.
    if (byteValues[0] > 0)
      activated = false;
  }
}
