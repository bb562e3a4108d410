/*
 * Plays sounds through Java Sound. decode opens each resource's WAV bytes as a Clip, which
 * getSoundData later returns by number. onStart rewinds that clip and starts it at the current
 * volume, and onStop halts it; both record the result in currentSound.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

public final class SoundManagerImpl extends SoundManager
{
  // a Clip opened on the WAV bytes
  protected Object decode(byte[] paramArrayOfByte)
  {
    if (paramArrayOfByte == null)
      return null;
    try {
      Clip localClip = AudioSystem.getClip();
      localClip.open(AudioSystem.getAudioInputStream(new ByteArrayInputStream(paramArrayOfByte)));
      return localClip;
    } catch (Exception localException) {
      System.out.println(new StringBuffer().append("SDKSound").append(" ").append(localException).toString());
    }
    return null;
  }

  protected void onStart(int paramInt)
  {
    Clip localClip = (Clip)getSoundData(paramInt);
    if (localClip == null)
      return;
    FloatControl localFloatControl = (FloatControl)localClip.getControl(FloatControl.Type.MASTER_GAIN);
    // Percent maps to decibels as 20 log10(v/100): 100 gives 0 dB and 50 about -6 dB. 0 gives
    // negative infinity, which the clamp turns into the control's minimum gain.
    float f = (float)(20.0D * Math.log10(this.volume / 100.0D));
    localFloatControl.setValue(Math.min(localFloatControl.getMaximum(), Math.max(localFloatControl.getMinimum(), f)));
    localClip.setFramePosition(0);
    localClip.start();
    this.currentSound = paramInt;
  }

  protected void onStop(int paramInt)
  {
    Clip localClip = (Clip)getSoundData(paramInt);
    if (localClip == null)
      return;
    localClip.stop();
    this.currentSound = -1;
  }
}
