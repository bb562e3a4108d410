/*
 * Keeps a cache of decoded sounds and drives playback through overridable hooks. onStart, onStop,
 * decode and isStreaming do nothing here; the SoundManagerImpl instance returned by getInstance
 * supplies them. play stops the current sound, loads the new one if it is not cached, and starts
 * it.
 */
package unnamed;

import java.util.Vector;

public class SoundManager
{
  private static int defaultVolume = 100;

  protected int volume = defaultVolume;
  protected boolean paused = false;
  protected int currentSound = -1;
  protected int priority = 1;

  private int state = 0;
  private boolean enabled = true;
  private Vector loadedSounds = new Vector();

  /**
   * Declared after defaultVolume, so static initialisation has already set it to 100 when this
   * constructor's volume initialiser reads it.
   */
  private static final SoundManager INSTANCE = new SoundManagerImpl();

  public static final SoundManager getInstance()
  {
    return INSTANCE;
  }

  protected SoundManager()
  {
  }

  protected void onStart(int paramInt)
  {
  }

  protected Object decode(byte[] paramArrayOfByte)
  {
    return null;
  }

  public void onPause(int paramInt)
  {
  }

  public final void setPriority(int paramInt)
  {
    this.priority = paramInt;
  }

  protected void onStop(int paramInt)
  {
  }

  /**
   * Volume is a percentage of defaultVolume; with the default 100, setVolume(50) stores 50 and
   * getVolumePercent returns 50.
   */
  public void setVolume(int paramInt) {
    this.volume = (defaultVolume * paramInt / 100);
  }

  public final int getVolumePercent() {
    return this.volume * 100 / defaultVolume;
  }

  public void load(int paramInt) {
    if (indexOfSound(paramInt) != -1) {
      return;
    }

    if (this.currentSound == paramInt) {
      return;
    }

    byte[] arrayOfByte = DataStream.decode(paramInt);
    // Cache entries are {Integer id, decoded object}. Lookups never reorder them, so eviction
    // follows load order, not last use.
    Object[] arrayOfObject = { new Integer(paramInt), decode(arrayOfByte) };
    // at most 25 sounds stay loaded; the oldest one is dropped first
    if (this.loadedSounds.size() == 25) {
      this.loadedSounds.removeElementAt(0);
    }
    this.loadedSounds.addElement(arrayOfObject);
  }

  public final void play(int paramInt) {
    // Once markActive sets state to 1, an implementation whose isStreaming returns true ignores
    // play calls.
    if ((this.enabled) && (
      (!isStreaming()) || (this.state != 1))) {
      onStop(this.currentSound);
      load(paramInt);
      onStart(paramInt);
    }
  }

  public final void stop()
  {
    if (this.currentSound == -1) {
      return;
    }
    onStop(this.currentSound);
  }

  protected boolean isStreaming() {
    return false;
  }

  public final void markActive()
  {
    this.state = 1;
  }

  public final void setEnabled(boolean paramBoolean)
  {
    this.enabled = paramBoolean;
    if (!this.enabled)
      stop();
  }

  public final boolean isEnabled() {
    return this.enabled;
  }

  private int indexOfSound(int paramInt) {
    int i = this.loadedSounds.size();
    for (int j = 0; j < i; j++) {
      Object[] arrayOfObject = (Object[])this.loadedSounds.elementAt(j);
      if (((Integer)arrayOfObject[0]).intValue() == paramInt) {
        return j;
      }
    }

    return -1;
  }

  /**
   * Returns null for an id that is not in the cache.
   */
  protected final Object getSoundData(int paramInt) {
    int i = indexOfSound(paramInt);
    if (i == -1) {
      StringBuffer localStringBuffer = new StringBuffer().append("SDKSound").append(" ").append("Attempt to manipulate a sound which is not loaded").append(" - ID: ").append(paramInt).append(". The request will be ignored. Please load the sound before attempting to start/stop it.");
      localStringBuffer.toString();
      return null;
    }

    Object[] arrayOfObject = (Object[])this.loadedSounds.elementAt(i);
    return arrayOfObject[1];
  }
}
