package unnamed;

public final class Actor
{
  static Actor selected;

  /**
   * 16.16 fixed point: pixel 160 is stored as 160 << 16.
   */
  int xFixed;
  int yFixed;
  int type;
  // 5 facing (1 right, -1 left), 12 in control when not 0, 16 the weapon
  int[] flags = new int[17];
  // 5 the aim, 65536 = 180 degrees
  int[] angles = new int[6];

  final void turn(int paramInt)
  {
    flags[5] = paramInt;
  }
}
