/*
 * Exercises the shared SoundManager and a fresh SoundManagerImpl: play sets currentSound and
 * starts the clip, and stop or disabling sound puts currentSound back to -1. The cache is expected
 * to keep 25 clips and drop the first one loaded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.sound.sampled.Clip;

import org.junit.Test;

public class SoundManagerTest
{
  @Test
  public void playStopAndVolume() throws Exception
  {
    SoundManager localSoundManager = SoundManager.getInstance();
    localSoundManager.setEnabled(true);
    localSoundManager.setVolume(50);
    assertEquals(50, localSoundManager.getVolumePercent());
    localSoundManager.play(0);
    localSoundManager.setVolume(100);
    assertEquals(0, localSoundManager.currentSound);
    Clip localClip = (Clip)localSoundManager.getSoundData(0);
    // start returns before playback begins, so the test polls isActive up to 200 times at 10 ms,
    // about two seconds.
    for (int i = 0; (i < 200) && (!localClip.isActive()); i++)
      Thread.sleep(10);
    assertTrue(localClip.isActive());
    localSoundManager.stop();
    assertEquals(-1, localSoundManager.currentSound);
    assertFalse(localClip.isActive());
  }

  @Test
  public void disabledSoundStopsAndStartsNothing()
  {
    SoundManager localSoundManager = SoundManager.getInstance();
    localSoundManager.setEnabled(true);
    localSoundManager.play(0);
    localSoundManager.setEnabled(false);
    assertEquals(-1, localSoundManager.currentSound);
    localSoundManager.play(0);
    assertEquals(-1, localSoundManager.currentSound);
    // Sound is enabled again because the singleton is shared with the other tests.
    localSoundManager.setEnabled(true);
  }

  @Test
  public void cacheDropsOldestPast25()
  {
    SoundManagerImpl localSoundManagerImpl = new SoundManagerImpl();
    localSoundManagerImpl.load(0);
    // Sound 0 plus the 24 loads 100 to 123 fill 25 slots, so loading 124, the 26th, is expected to
    // drop sound 0.
    for (int i = 100; i < 124; i++)
      localSoundManagerImpl.load(i);
    assertNotNull(localSoundManagerImpl.getSoundData(0));
    localSoundManagerImpl.load(124);
    assertNull(localSoundManagerImpl.getSoundData(0));
  }
}
