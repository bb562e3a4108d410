/*
 * Runs the game with text in place of the screen: init loads sprite tables 7, 8 and 13, reads the
 * level script from resource 1 into Scene, places one actor and starts sound 0. main then reads
 * standard input line by line. A tap goes to InputHandler.handleClick and, on press, also to
 * Scene.update shifted by the scroll offset. Any other line sets a static field of this class by
 * name through reflection. After each line that is read, it refreshes the cursor and prints one
 * status line with the key bits, menu fields, the actor's aim and facing, the playing sound and
 * the armed frame indexes.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

public final class GameEngine
{
  // bytes and shorts that a frame of each opcode holds, the triggers 60 to 69 and the actions 80 to 102
  static final int[] triggerByteCounts = { 3, 1, 1, 1, 2, 1, 2, 2, 2, 1 };
  /**
   * Each table is indexed by opcode minus 60, or minus 80 for the action tables, so trigger 63
   * holds triggerByteCounts[3] = 1 byte and triggerShortCounts[3] = 6 shorts.
   */
  static final int[] triggerShortCounts = { 6, 2, 2, 6, 1, 1, 1, 1, 1, 2 };
  static final int[] actionByteCounts = { 0, 3, 0, 0, 2, 0, 6, 0, 1, 1, 0, 0, 0, 2, 1, 3, 0, 0, 0, 1, 0, 0, 1 };
  static final int[] actionShortCounts = { 3, 3, 9, 8, 3, 3, 2, 5, 3, 3, 5, 3, 2, 3, 5, 2, 3, 2, 4, 3, 3, 5, 2 };

  static int screenWidth = 320;
  static int currentMenu = 4;
  static int menuRowMode = 1;
  static int itemCount = 4;
  static int firstItem = 0;
  static int selectedItem = 0;
  static int[] itemFlags = new int[16];
  static int subMenu = 2;
  static boolean dialogOpen = false;
  static boolean gridActive = false;
  static boolean gridLocked = false;
  static int gridX = 10;
  static int gridY = 45;
  static byte gridIndex = 0;
  static int panelY = 140;
  static int fontId = 0;
  static int pulse = 1;
  static int buttonA = 16;
  static int buttonB = 128;
  static KeyInput inputFlags = new KeyInput();
  static Sprite[] sprites = new Sprite[14];
  static Actor actor;
  static Actor target;

  static int limit(int paramInt1, int paramInt2)
  {
    return paramInt1 < paramInt2 ? paramInt1 : paramInt2;
  }

  /**
   * Half-open box: a point on the left or top edge is inside, one at x + width or y + height is
   * outside, so with x 5 and width 10, x 14 hits and 15 misses.
   */
  static boolean inRegion(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6)
  {
    return (paramInt1 >= paramInt3) && (paramInt2 >= paramInt4) && (paramInt1 < paramInt3 + paramInt5) && (paramInt2 < paramInt4 + paramInt6);
  }

  // degrees from straight up, positive to the right, negative to the left
  static int angleTo(int paramInt1, int paramInt2)
  {
    // atan2(x, -y) measures from the negative y axis, which is up on a screen whose y grows
    // downward: (10, -10) gives 45, (0, 10) gives 180, and the cast truncates toward zero.
    return (int)Math.toDegrees(Math.atan2(paramInt1, -paramInt2));
  }

  static boolean isConfirmMenu(int paramInt)
  {
    return paramInt == 2;
  }

  static boolean isSubMenu(int paramInt)
  {
    return paramInt == 5;
  }

  static void changeState(int paramInt)
  {
    subMenu = paramInt;
  }

  static boolean hasOverlay()
  {
    return dialogOpen;
  }

  // weapons 0 to 19 are aimed before they fire
  static boolean canUse(int paramInt)
  {
    return paramInt < 20;
  }

  static void init() throws IOException
  {
    sprites[7] = new Sprite(7);
    sprites[8] = new Sprite(8);
    sprites[13] = new Sprite(13);
    Scene.load(new DataStream(new ByteArrayInputStream(DataStream.decode(1))));
    actor = new Actor();
    // Positions are 16.16 fixed point, so the actor starts at pixel (160, 100).
    actor.xFixed = (160 << 16);
    actor.yFixed = (100 << 16);
    actor.type = 3;
    actor.flags[5] = 1;
    actor.flags[12] = 1;
    // Weapon 1 is below 20, so canUse counts it as one that is aimed before it fires.
    actor.flags[16] = 1;
    // Both references name the same object, so a change through either one shows in both.
    Actor.selected = actor;
    SoundManager.getInstance().play(0);
  }

  // standard input stands in for the touch screen: "press X Y", "release X Y" or "NAME VALUE"
  public static void main(String[] paramArrayOfString) throws IOException
  {
    init();
    BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(System.in));
    String str;
    while ((str = localBufferedReader.readLine()) != null) {
      // After trim the tokens split on runs of whitespace; a blank line gives one empty token, and
      // a missing coordinate throws, so both end up in the "cannot read" branch.
      String[] arrayOfString = str.trim().split("\\s+");
      try {
        if ((arrayOfString[0].equals("press")) || (arrayOfString[0].equals("release"))) {
          int i = Integer.parseInt(arrayOfString[1]);
          int j = Integer.parseInt(arrayOfString[2]);
          boolean bool = arrayOfString[0].equals("press");
          InputHandler.handleClick(i, j, bool);
          // Only presses reach the scene, moved from screen to world coordinates by the scroll
          // offset; releases change only the key state.
          if (bool)
            Scene.update(i + Scene.scrollX, j + Scene.scrollY);
        }
        else {
          // A boolean field takes any nonzero number as true, and a byte field keeps the low 8
          // bits. Any other field is set as an int, so an array or final field throws and is
          // reported.
          Field localField = GameEngine.class.getDeclaredField(arrayOfString[0]);
          int k = Integer.parseInt(arrayOfString[1]);
          if (localField.getType() == Boolean.TYPE)
            localField.setBoolean(null, k != 0);
          else if (localField.getType() == Byte.TYPE)
            localField.setByte(null, (byte)k);
          else
            localField.setInt(null, k);
        }
      } catch (Exception localException) {
        System.out.println(new StringBuffer().append("cannot read: ").append(str).append(" (").append(localException).append(")").toString());
        // A failed line skips the cursor refresh and the status line, so each input line gives
        // exactly one status or error line from this loop.
        continue;
      }
      InputHandler.refreshCursor();
      StringBuffer localStringBuffer = new StringBuffer().append("keys ").append(inputFlags.keys).append(" item ").append(selectedItem)
        .append(" grid ").append(gridIndex).append(" menuState ").append(InputHandler.menuState).append(" pulse ").append(pulse)
        .append(" aim ").append(actor.angles[5]).append(" facing ").append(actor.flags[5]).append(" dialog ").append(dialogOpen)
        .append(" state ").append(subMenu).append(" sound ").append(SoundManager.getInstance().currentSound).append(" frames");
      // Lists the indexes of all frames whose activated flag is set, in ascending order.
      for (int m = 0; m < Scene.frames.length; m++)
        if (Scene.getFrame(m).activated)
          localStringBuffer.append(" ").append(m);
      System.out.println(localStringBuffer.toString());
    }
  }
}
