/*
 * Runs main end to end by swapping System.in for eight scripted lines and capturing System.out. It
 * then drops diagnostic lines starting MenuY, UP, Down, X or LOW, leaving one line per input. The
 * statics main reads are reset first, because they outlive other tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import org.junit.Test;

public class GameEngineTest
{
  @Test
  public void startReadsTapsAndSettingsAndPrintsState() throws Exception
  {
    GameEngine.inputFlags = new KeyInput();
    GameEngine.currentMenu = 4;
    GameEngine.dialogOpen = false;
    InputHandler.menuState = 0;
    InputStream localInputStream = System.in;
    PrintStream localPrintStream = System.out;
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream("press 20 170\nrelease 20 170\npress 30 30\nrelease 30 30\ncurrentMenu 7\npress 60 100\nnosuch 1\ndialogOpen 1\n".getBytes()));
    System.setOut(new PrintStream(localByteArrayOutputStream));
    try {
      GameEngine.main(new String[0]);
    } finally {
      System.setIn(localInputStream);
      System.setOut(localPrintStream);
    }
    String[] arrayOfString = localByteArrayOutputStream.toString().replaceAll("(?m)^(MenuY|UP|Down|X|LOW).*\n", "").split("\n");
    assertEquals(8, arrayOfString.length);
    // On menu 4 the first tap sets soft key bit 32, and frames 0 and 1 are armed right after
    // loading.
    assertEquals("keys 32 item 0 grid 0 menuState 0 pulse 1 aim 0 facing 1 dialog false state 2 sound 0 frames 0 1", arrayOfString[0]);
    assertTrue(arrayOfString[1].startsWith("keys 0 "));
    // The press at (30, 30) also reaches Scene.update, whose trigger moves the armed set from
    // frames 0 and 1 to 1 and 2; the fourth status line, after currentMenu 7, reports bit 4 for
    // (60, 100).
    assertTrue(arrayOfString[2].startsWith("keys 1 ") && arrayOfString[2].endsWith("frames 1 2"));
    assertTrue(arrayOfString[5].startsWith("keys 4 "));
    assertTrue(arrayOfString[6].startsWith("cannot read: nosuch 1"));
    assertTrue(arrayOfString[7].contains(" dialog true "));
  }
}
