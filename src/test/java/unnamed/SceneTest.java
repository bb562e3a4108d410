/*
 * Checks the level script in resource 1: region bounds are placed from the camera offset at load
 * time, and taps fire triggers that arm and disarm frames. armed() lists the armed frame indexes
 * as digits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import org.junit.Test;

public class SceneTest
{
  private static String armed()
  {
    StringBuffer localStringBuffer = new StringBuffer();
    for (int i = 0; i < Scene.frames.length; i++)
      if (Scene.getFrame(i).activated)
        localStringBuffer.append(i);
    return localStringBuffer.toString();
  }

  @Test
  public void regionBoxFollowsCameraAtLoad() throws Exception
  {
    // With the camera at (100, 50), frame 0's box spans (120, 70) to (160, 100) inclusive, so 119
    // and 101 fall outside; finally resets the camera for later loads.
    Scene.cameraX = 100;
    Scene.cameraY = 50;
    try {
      Scene.load(new DataStream(new ByteArrayInputStream(DataStream.decode(1))));
    } finally {
      Scene.cameraX = 0;
      Scene.cameraY = 0;
    }
    AnimationFrame localAnimationFrame = Scene.getFrame(0);
    assertTrue(localAnimationFrame.hitTest(120, 70));
    assertTrue(localAnimationFrame.hitTest(160, 100));
    assertFalse(localAnimationFrame.hitTest(119, 70));
    assertFalse(localAnimationFrame.hitTest(120, 101));
    assertTrue(Scene.getFrame(1).hitTest(300, 70));
  }

  @Test
  public void triggersArmTheirLinks() throws Exception
  {
    GameEngine.init();
    assertEquals("01", armed());
    Scene.update(100, 150);
    assertEquals("01", armed());
    // The tap at (30, 30) disarms frame 0 and arms 2, while (100, 150) hits nothing. Once 2 is
    // cleared by hand, the same tap changes nothing because frame 0 is no longer armed, and (210,
    // 30) then arms 3.
    Scene.update(30, 30);
    assertEquals("12", armed());
    Scene.getFrame(2).activated = false;
    Scene.update(30, 30);
    assertEquals("1", armed());
    Scene.update(210, 30);
    assertEquals("13", armed());
  }
}
