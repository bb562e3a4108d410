/*
 * Keeps the button state as one int of bit flags, which isPressed tests.
 */
package unnamed;

public final class KeyInput
{
  int keys = 0;

  final void addFlag(int paramInt)
  {
    keys |= paramInt;
  }

  final void removeFlag(int paramInt)
  {
    // XOR with all ones inverts the mask, so only those bits are cleared.
    keys &= (paramInt ^ 0xFFFFFFFF);
  }

  static boolean isPressed(int paramInt)
  {
    return (GameEngine.inputFlags.keys & paramInt) != 0;
  }
}
