/*
 * Drives InputHandler.handleClick with taps and checks the key bits, menu and grid fields and
 * actor state that result. setUp reloads the scene and actor through GameEngine.init and resets
 * the shared statics the handler reads, so each test starts on menu 7 with no keys down. press and
 * release return the key bits after the tap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;

public class InputHandlerTest
{
  @Before
  public void setUp() throws Exception
  {
    GameEngine.init();
    GameEngine.inputFlags = new KeyInput();
    GameEngine.itemFlags = new int[16];
    GameEngine.currentMenu = 7;
    GameEngine.subMenu = 2;
    GameEngine.dialogOpen = false;
    GameEngine.pulse = 1;
    InputHandler.menuState = 0;
  }

  private static int press(int paramInt1, int paramInt2)
  {
    InputHandler.handleClick(paramInt1, paramInt2, true);
    return GameEngine.inputFlags.keys;
  }

  private static int release(int paramInt1, int paramInt2)
  {
    InputHandler.handleClick(paramInt1, paramInt2, false);
    return GameEngine.inputFlags.keys;
  }

  @Test
  public void softKeysAndScreens()
  {
    GameEngine.currentMenu = 4;
    // On menu 4 the bottom corners give soft keys 32 on the left and 64 on the right, and each
    // release clears the bit.
    assertEquals(32, press(20, 170));
    assertEquals(0, release(20, 170));
    assertEquals(64, press(300, 170));
    assertEquals(0, release(300, 170));
    GameEngine.currentMenu = 9;
    // Menu 9 splits at y 90, with 89 giving bit 1 and 90 bit 2; menu 11 splits at x 160 into bits
    // 4 and 8.
    assertEquals(1, press(160, 89));
    assertEquals(0, release(160, 89));
    assertEquals(2, press(160, 90));
    assertEquals(0, release(160, 90));
    GameEngine.currentMenu = 11;
    assertEquals(4, press(159, 100));
    assertEquals(0, release(159, 100));
    assertEquals(8, press(160, 100));
  }

  @Test
  public void mainMenuRows()
  {
    GameEngine.currentMenu = 4;
    GameEngine.menuRowMode = 1;
    GameEngine.itemCount = 4;
    GameEngine.firstItem = 0;
    GameEngine.selectedItem = 0;
    // A tap at y 126 only moves selectedItem to 2 and sets no key, while the later press at y 140
    // sets 4096 and the one at y 75 sets 1.
    assertEquals(0, press(160, 126));
    assertEquals(2, GameEngine.selectedItem);
    assertEquals(4096, press(160, 140));
    assertEquals(0, release(160, 140));
    assertEquals(1, press(160, 75));
    assertEquals(0, release(160, 75));
    GameEngine.selectedItem = 0;
    // With itemFlags[1] at 0x2000, the tap at y 110 selects item 2 and the one at y 130 selects
    // item 3.
    GameEngine.itemFlags[1] = 0x2000;
    assertEquals(0, press(160, 110));
    assertEquals(2, GameEngine.selectedItem);
    GameEngine.selectedItem = 0;
    assertEquals(0, press(160, 130));
    assertEquals(3, GameEngine.selectedItem);
  }

  @Test
  public void inGameMovesAndHudButtons()
  {
    assertEquals(4, press(60, 100));
    assertEquals(8, press(260, 60));
    assertEquals(0, release(260, 60));
    assertEquals(64, press(250, 100));
    assertEquals(0, release(250, 100));
    assertEquals(32, press(50, 150));
    assertEquals(0, release(50, 150));
    assertEquals(GameEngine.buttonB, press(240, 10));
    assertEquals(0, release(240, 10));
    assertEquals(8, press(256, 10));
    assertEquals(0, release(256, 10));
    assertEquals(GameEngine.buttonA, press(300, 10));
    assertEquals(0, release(300, 10));
    // With a dialog open the top-right button gives 8 instead of buttonA. Once flags[12] is 0 the
    // HUD buttons give no key, and the tap at (240, 10) also closes the dialog.
    GameEngine.dialogOpen = true;
    assertEquals(8, press(300, 10));
    assertEquals(0, release(300, 10));
    GameEngine.actor.flags[12] = 0;
    assertEquals(0, press(300, 10));
    assertEquals(0, press(240, 10));
    assertFalse(GameEngine.dialogOpen);
  }

  @Test
  public void weaponSlotAndAiming()
  {
    // Releasing on the weapon slot enters menuState 2, where a slot press sets 4096 and a release
    // elsewhere aims. (100, 100) lies 60 pixels left of the actor, so angleTo gives -90: facing
    // becomes -1 and aim 32768, half of 65536, which is 90 degrees.
    press(300, 145);
    assertEquals(0, release(300, 145));
    assertEquals(2, InputHandler.menuState);
    assertEquals(4096, press(300, 145));
    release(300, 145);
    release(100, 100);
    assertEquals(-1, GameEngine.actor.flags[5]);
    assertEquals(32768, GameEngine.actor.angles[5]);
    InputHandler.menuState = 0;
    // Weapon 25 fails canUse, so the slot press sets 4096 but leaves menuState at 0.
    GameEngine.actor.flags[16] = 25;
    assertEquals(4096, press(300, 145));
    assertEquals(0, InputHandler.menuState);
  }

  @Test
  public void actorIconsAndFuse()
  {
    // Releasing on the actor at (160, 100) enters menuState 1, where a press at (145, 50) gives
    // bit 256. Releases at (160, 20) step pulse from 1 to 2 and from 5 back to 1.
    release(160, 100);
    assertEquals(1, InputHandler.menuState);
    assertEquals(256, press(145, 50));
    InputHandler.menuState = 0;
    release(160, 20);
    assertEquals(2, GameEngine.pulse);
    GameEngine.pulse = 5;
    release(160, 20);
    assertEquals(1, GameEngine.pulse);
  }

  @Test
  public void weaponGrid()
  {
    // With the grid active on subMenu 4, the first press at (80, 90) selects cell 12 and the
    // second sets 4096; a press at (80, 160) closes the grid and returns to subMenu 2.
    GameEngine.subMenu = 4;
    GameEngine.gridActive = true;
    GameEngine.gridLocked = false;
    GameEngine.gridIndex = 0;
    assertEquals(0, press(80, 90));
    assertEquals(12, GameEngine.gridIndex);
    assertEquals(4096, press(80, 90));
    assertEquals(0, release(80, 90));
    press(80, 160);
    assertFalse(GameEngine.gridActive);
    assertEquals(2, GameEngine.subMenu);
  }
}
