/*
 * Turns a tap at screen coordinates into bits in GameEngine.inputFlags. handleClick picks a
 * mapping by GameEngine.currentMenu and, on in-game screens, by GameEngine.subMenu, trying the
 * dialog, slot, special and lower buttons before falling back to direction bits relative to the
 * actor. A call with pressed true sets a bit and a call with false clears it, so a release must
 * reach the same branch to undo its press. Hit boxes come from the static Sprite.bounds that each
 * setFrame call fills, and setMenuState is where this class changes menuState.
 */
package unnamed;

public final class InputHandler
  implements Node
{
  static boolean busy = false;
  static int pendingCount = 0;

  static int clickX = 0; static int clickY = 0;
  static int menuState = 0;

  /**
   * busy and pendingCount are updated before any branch, so even a tap that maps to nothing leaves
   * busy true.
   */
  static void handleClick(int paramInt1, int paramInt2, boolean paramBoolean)
  {
    busy = true;
    pendingCount = 0;

    clickX = paramInt1; clickY = paramInt2;

    // the bottom strip maps to the left and right soft keys
    if ((paramInt2 >= 163) && (paramInt2 <= 180)) {
      // The middle of the strip, x 80 to 240, sets no soft key and falls through to the menu
      // mapping below.
      int softKey = -1;
      if (paramInt1 < 80)
        softKey = 32;
      else if (paramInt1 > 240)
        softKey = 64;
      if (softKey != -1) {
        setInput(softKey, paramBoolean);
        return;
      }
    }

    switch (GameEngine.currentMenu) {
    case 4:
    case 5:
      {
        // Row mode 3 has no row list: the screen is split at y 90 into bit 1 above and bit 2
        // below.
        if (GameEngine.menuRowMode == 3) {
          if (paramInt2 < 90)
            setInput(1, paramBoolean);
          else
            setInput(2, paramBoolean);
          return;
        }

        int rowMode = GameEngine.menuRowMode;
        int menuY = 125;
        // menuY ends as 140 for confirmation menus, 90 for row mode 4, 125 for row mode 1 or
        // submenus, and 90 otherwise.
        if (GameEngine.isConfirmMenu(rowMode))
        {
          menuY = 140;
          System.out.println(new StringBuffer().append("Confirmation menu Y: ").append(menuY).toString());
        }
        else {
          if (rowMode == 4) {
            menuY = 90;
            System.out.println(new StringBuffer().append("Ingame menu Y: ").append(menuY).toString());
          }
          menuY = (rowMode != 1) && !GameEngine.isSubMenu(rowMode) ? 90 : menuY;
        }
        int menuHeight = (GameEngine.itemCount - 1) * 25;
        // up and down are only printed; the hit tests below use top.
        int up = menuY - (menuHeight / 2) - 50; int down = 165 - 15 - 5;

        System.out.println(new StringBuffer().append("MenuY: ").append(menuY).append(", menuHeight: ").append(menuHeight).toString());
        System.out.println(new StringBuffer().append("UP: ").append(up).toString());
        System.out.println(new StringBuffer().append("Down: ").append(down).toString());
        System.out.println(new StringBuffer().append("X: ").append(paramInt1).append(", Y:").append(paramInt2).toString());

        // Rows are 25 pixels tall and the list is centred on menuY. Example: three items at menuY
        // 90 give menuHeight 50 and top 53, so y 53 to 127 hits, and y 80 picks row (80 - 53) / 25
        // = 1.
        int top = menuY - (menuHeight / 2) - 12; int rowHeight = 25;
        if ((paramInt2 >= top) && (paramInt2 < top + menuHeight + rowHeight)) {
          int previousItem = GameEngine.selectedItem;

          int row = (paramInt2 - top) / rowHeight;
          if (row >= GameEngine.itemCount) {
            row = GameEngine.itemCount - 1;
          }
          GameEngine.selectedItem = GameEngine.firstItem + row;

          // skip over rows flagged as not selectable
          if (GameEngine.menuRowMode != 15) {
            // Each flagged item from firstItem through the tapped row pushes the index on, and the
            // loop then steps past any flagged items. Example: with item 0 flagged, a tap on row 1
            // gives 1, one skip makes it 2, and item 2 stays if unflagged.
            int skipped = 0;
            for (int item = GameEngine.firstItem; item <= GameEngine.selectedItem; item++)
              if ((GameEngine.itemFlags[item] & 0x6000) != 0) skipped++;
            GameEngine.selectedItem += skipped;
            while ((GameEngine.itemFlags[GameEngine.selectedItem] & 0x6000) != 0)
            {
              GameEngine.selectedItem += 1;
            }
          }
          // A tap on the row that is already selected sets 4096; a tap on another row only moves
          // the selection.
          if (GameEngine.selectedItem == previousItem) {
            setInput(4096, paramBoolean);
          }
        }
        // Taps above the list set 1 and taps below it set 2. A tap on a row, or exactly on the
        // lower edge, leaves key at -1 and only prints the bounds.
        int key = -1;
        if (paramInt2 < top)
          key = 1;
        else if (paramInt2 > top + menuHeight + rowHeight) {
          key = 2;
        }
        if (key != -1)
          setInput(key, paramBoolean);
        else
          System.out.println(new StringBuffer().append("LOW: ").append(top).append(", HIGH").append(top + menuHeight + rowHeight).toString());
        return;
      }
    case 9:
      if (paramInt2 < 90)
        setInput(1, paramBoolean);
      else
        setInput(2, paramBoolean);
      break;
    case 16:
      if (paramInt2 < 90)
        setInput(1, paramBoolean);
      else
        setInput(2, paramBoolean);
      break;
    case 11:
      if (paramInt1 < 160)
        setInput(4, paramBoolean);
      else
        setInput(8, paramBoolean);
      break;
    case 18:
      System.out.println("click in about");
      if ((paramInt2 > 50) || (paramInt2 < 130)) {
        // Each tap here sets 4 or 8 by its side of x 160, and y over 130 or under 50 also sets 2
        // or 1, so a corner tap sets two bits.
        if (paramInt1 < 160)
          setInput(4, paramBoolean);
        else {
          setInput(8, paramBoolean);
        }
        if (paramInt2 > 130)
          setInput(2, paramBoolean);
        if (paramInt2 < 50) {
          setInput(1, paramBoolean);
        }
      }
      break;
    case 7:
      switch (GameEngine.subMenu)
      {
      case 3:
        // The dialog area is checked first. A slot hit is followed by clearInputFlags, which
        // clears bits 0 to 29, including any 4096 that handleSlotClick just set.
        if (!handleDialogClick(paramInt1, paramInt2, paramBoolean))
        {
          if (handleSlotClick(paramInt1, paramInt2, paramBoolean))
          {
            clearInputFlags();
            return;
          }
          if ((handleSpecialClick(paramInt1, paramInt2, paramBoolean)) ||
            (handleLowerClick(paramInt1, paramInt2, paramBoolean)))
            return;
          // Edges map to directions, with the vertical edges checked first; each branch releases
          // the opposite bit, so this path never leaves both bits of a pair set.
          if (paramInt2 < 45) {
            setInput(1, paramBoolean);
            setInput(2, false);
          }
          else if (paramInt2 > 135) {
            setInput(1, false);
            setInput(2, paramBoolean);
          }
          else if (paramInt1 < 80) {
            setInput(8, false);
            setInput(4, paramBoolean);
          }
          else if (paramInt1 > 240) {
            setInput(4, false);
            setInput(8, paramBoolean);
          }
        }
        return;
      case 13:
        if (handleSlotClick(paramInt1, paramInt2, paramBoolean)) {
          return;
        }
        {
          // xFixed is 16.16 fixed point: shifting right by 16 gives the level x, and subtracting
          // scrollX gives the screen x. A tap exactly on that column sets nothing.
          int targetX = (Actor.selected.xFixed >> 16) - Scene.scrollX;
          if (paramInt1 < targetX) {
            setInput(8, false);
            setInput(4, paramBoolean);
          }
          else if (paramInt1 > targetX) {
            setInput(4, false);
            setInput(8, paramBoolean);
          }
        }
        return;
      case 14:
      case 15:
        setInput(4096, paramBoolean);
        return;
      case 2:
      case 5:
        {
          if (handleDialogClick(paramInt1, paramInt2, paramBoolean)) return;
          if (handleSlotClick(paramInt1, paramInt2, paramBoolean)) {
            return;
          }
          if ((handleSpecialClick(paramInt1, paramInt2, paramBoolean)) || (handleLowerClick(paramInt1, paramInt2, paramBoolean)))
            return;
          // Everything below needs the actor's flags[12] to be nonzero; otherwise the tap does
          // nothing.
          Actor actor = GameEngine.actor;
          if (actor.flags[12] != 0) {
            int actorX = (GameEngine.actor.xFixed >> 16) - Scene.scrollX;
            int actorY = (GameEngine.actor.yFixed >> 16) - Scene.scrollY;
            // This box is 50 wide, centred on actorX, and spans actorY - 37 to actorY + 13. It
            // switches to menuState 1, but only on release.
            if (GameEngine.inRegion(paramInt1, paramInt2, actorX - 25, actorY - 12 - 25, 50, 50)) {
              if (!paramBoolean)
                setMenuState(1);
              return;
            }
            // setFrame overwrites the shared Sprite.bounds, so each icon's hit must be computed
            // right after its own setFrame. The first icon sits 15 pixels left of the actor and
            // the second 15 right, both 30 above.
            Sprite iconSprite = GameEngine.sprites[13];
            iconSprite.setFrame(pickIconRight(), 0, 0, 0);
            boolean firstIconHit = GameEngine.inRegion(paramInt1, paramInt2, actorX - 15 + Sprite.bounds[0], actorY - 30 + Sprite.bounds[1], Sprite.bounds[2] - Sprite.bounds[0], Sprite.bounds[3] - Sprite.bounds[1]);
            iconSprite.setFrame(pickIconLeft(), 0, 0, 0);
            boolean secondIconHit = GameEngine.inRegion(paramInt1, paramInt2, actorX + 15 + Sprite.bounds[0], actorY - 30 + Sprite.bounds[1], Sprite.bounds[2] - Sprite.bounds[0], Sprite.bounds[3] - Sprite.bounds[1]);

            // In icon mode a tap on either icon sets 256 or 1024; a release anywhere else drops
            // both and returns to menuState 0.
            if (menuState == 1) {
              if (firstIconHit) {
                setInput(256, paramBoolean);
                return;
              }
              if (secondIconHit) {
                setInput(1024, paramBoolean);
                return;
              }
              if (!paramBoolean) {
                setInput(256, false);
                setInput(1024, false);
                setMenuState(0);
              }
              return;
            }

            // For type 3 actors in these flags[16] states, a 30-wide box above the actor, as tall
            // as the font plus 30, steps pulse on release, wrapping 5 back to 1.
            if ((actor.type == 3) && ((actor.flags[16] == 1) || (actor.flags[16] == 2) ||
              (actor.flags[16] == 3) || (actor.flags[16] == 4) || (actor.flags[16] == 12)))
            {
              TextRenderer.setFont(GameEngine.fontId);
              if (GameEngine.inRegion(paramInt1, paramInt2, actorX - 15, actorY - 35 - 63, 30, TextRenderer.getHeight() + 30)) {
                if (!paramBoolean) {
                  GameEngine.pulse += 1; if (GameEngine.pulse > 5) {
                    GameEngine.pulse = 1;
                  }
                }
                return;
              }
            }

            // In menuState 2, a release inside frame 15 calls turn when the sign of dx is opposite
            // to flags[5]. It then stores the absolute angle as a 16.16 fraction of 180, so 90
            // gives (90 << 16) / 180 = 32768. A release outside returns to menuState 0.
            if ((actor.type == 3) && (menuState == 2))
            {
              iconSprite.setFrame(15, 0, 0, 0);
              if (GameEngine.inRegion(paramInt1, paramInt2, actorX + Sprite.bounds[0], actorY + Sprite.bounds[1], Sprite.bounds[2] - Sprite.bounds[0], Sprite.bounds[3] - Sprite.bounds[1])) {
                if (!paramBoolean) {
                  int dx = paramInt1 - actorX;
                  int angle = GameEngine.angleTo(dx, paramInt2 - actorY);
                  if ((dx < 0) && (actor.flags[5] == 1)) {
                    actor.turn(-1);
                  }
                  else if ((dx > 0) && (actor.flags[5] == -1)) {
                    actor.turn(1);
                  }
                  if (angle < 0)
                    angle = -angle;
                  actor.angles[5] = ((angle << 16) / 180);
                  return;
                }
              } else if (!paramBoolean) {
                setMenuState(0);
              }
              return;
            }

            // With a target, left and right are judged against the target's screen x, while the
            // type 25 vertical check still uses the actor's y.
            if (GameEngine.target != null) {
              actorX = (GameEngine.target.xFixed >> 16) - Scene.scrollX;
            }

            if (paramInt1 < actorX) {
              setInput(8, false);
              setInput(4, paramBoolean);
            } else if (paramInt1 > actorX) {
              setInput(4, false);
              setInput(8, paramBoolean);
            }
            if (actor.type == 25) {
              if (paramInt2 < actorY) {
                setInput(2, false);
                setInput(1, paramBoolean);
                return;
              }
              if (paramInt2 > actorY) {
                setInput(1, false);
                setInput(2, paramBoolean);
              }
            }
          }
          return;
        }
      case 4:
        if ((GameEngine.gridActive) &&
          (!GameEngine.gridLocked)) {
          // Cells are 30 pixels on a 10 by 3 grid. Java division truncates toward zero, so taps up
          // to 29 pixels left of or above the grid still give column or row 0. Example: 65 right
          // and 40 below the origin gives column 2, row 1, index 12.
          int column = (paramInt1 - GameEngine.gridX) / 30;
          int row = (paramInt2 - GameEngine.gridY) / 30;
          if ((column < 0) || (row < 0) || (column >= 10) || (row >= 3))
          {
            // A press outside the grid closes it and calls changeState(2); a release outside does
            // nothing.
            if (paramBoolean) {
              GameEngine.gridActive = false;
              GameEngine.changeState(2);
            }
          }
          else {
            int index = row * 10 + column;
            // Same rule as the menu rows: the first tap selects a cell, and a tap on the selected
            // cell sets 4096.
            if (index == GameEngine.gridIndex) {
              setInput(4096, paramBoolean);
            }
            else {
              GameEngine.gridIndex = ((byte)index);
            }
          }
        }
        return;
      case 7:
        setInput(4096, paramBoolean);
        break;
      }
      return;
    }
  }

  /**
   * Returns true when it consumes the tap. The closing branch runs only while dialogOpen is true,
   * so the toggle always closes the dialog. Buttons B and A are shaped by frame 71 of sprite 7
   * with the top clamped to 0, B sits at x 227, and A at x 291 counts only while flags[12] is 1.
   */
  private static boolean handleDialogClick(int paramInt1, int paramInt2, boolean paramBoolean)
  {
    if ((GameEngine.actor != null) && (GameEngine.actor.type != 17) && (GameEngine.dialogOpen) &&
      (GameEngine.inRegion(paramInt1, paramInt2, (GameEngine.screenWidth - 182) / 2 - 1, 0, 183, 64))) {
      GameEngine.dialogOpen = !GameEngine.dialogOpen;
      return true;
    }

    if (!GameEngine.hasOverlay()) {
      GameEngine.sprites[7].setFrame(71, 0, 0, 0);
      if (Sprite.bounds[1] < 0)
        Sprite.bounds[1] = 0;
      if (GameEngine.inRegion(paramInt1, paramInt2, 227 + Sprite.bounds[0], Sprite.bounds[1], Sprite.bounds[2] - Sprite.bounds[0], Sprite.bounds[3] - Sprite.bounds[1])) {
        setInput(GameEngine.buttonB, paramBoolean);
        return true;
      }
      if (GameEngine.actor.flags[12] != 1) {
        return false;
      }
      if (GameEngine.inRegion(paramInt1, paramInt2, 291 + Sprite.bounds[0], Sprite.bounds[1], Sprite.bounds[2] - Sprite.bounds[0], Sprite.bounds[3] - Sprite.bounds[1])) {
        setInput(GameEngine.buttonA, paramBoolean);
        return true;
      }
    }
    return false;
  }

  /**
   * Unlike the dialog buttons, no x offset is added to these bounds. In menuState 2 or 3, or when
   * canUse rejects the actor's flags[16], a hit sets 4096; otherwise it switches to menuState 2.
   */
  private static boolean handleSlotClick(int paramInt1, int paramInt2, boolean paramBoolean)
  {
    GameEngine.sprites[7].setFrame(70, 320, 135, 0);
    if (GameEngine.inRegion(paramInt1, paramInt2, Sprite.bounds[0], Sprite.bounds[1], Sprite.bounds[2] - Sprite.bounds[0], Sprite.bounds[3] - Sprite.bounds[1]))
    {
      if ((menuState == 2) || (menuState == 3) ||
        ((GameEngine.actor != null) && !GameEngine.canUse(GameEngine.actor.flags[16])))
        setInput(4096, paramBoolean);
      else
        setMenuState(2);
      return true;
    }
    return false;
  }

  /**
   * Clears bits 0 to 29 one at a time; bits 30 and 31 keep their state.
   */
  static void clearInputFlags()
  {
    for (int i = 0; i < 30; i++)
      GameEngine.inputFlags.removeFlag(1 << i);
  }

  /**
   * Chooses 11 when flags[5] is -1 and 10 otherwise, and 5 or 4 instead while key 1024 is held.
   */
  static int pickIconLeft() {
    int icon;
    if (GameEngine.actor.flags[5] == -1) {
      icon = 11;
      if (KeyInput.isPressed(1024)) {
        icon = 5;
      }
    } else {
      icon = 10;
      if (KeyInput.isPressed(1024))
        icon = 4;
    }
    return icon;
  }

  /**
   * Chooses 13 when flags[5] is -1 and 14 otherwise, and 7 or 8 instead while key 256 is held.
   */
  static int pickIconRight() {
    int i;
    if (GameEngine.actor.flags[5] == -1) {
      i = 13;
      if (KeyInput.isPressed(256))
        i = 7;
    }
    else {
      i = 14;
      if (KeyInput.isPressed(256))
        i = 8;
    }
    return i;
  }

  /**
   * Passing false is how branches release an opposing bit.
   */
  private static void setInput(int paramInt, boolean paramBoolean) {
    if (paramBoolean)
      GameEngine.inputFlags.addFlag(paramInt);
    else
      GameEngine.inputFlags.removeFlag(paramInt);
  }

  /**
   * Uses the same frame 71, x 291 and flags[12] rule as the button A hit test in
   * handleDialogClick.
   */
  static void refreshCursor()
  {
    if (!GameEngine.hasOverlay()) {
      Sprite localSprite = GameEngine.sprites[7];
      if (GameEngine.actor.flags[12] != 1) {
        return;
      }
      localSprite.setPosition(71, 291, 0, 0);
      GameEngine.sprites[8].setPosition(27, 291, 15, 0);
    }
  }

  /**
   * A real change clears bits 0 to 29 first. The per-state releases still run when the state is
   * unchanged, releasing only that state's own bits.
   */
  static void setMenuState(int state)
  {
    if (state != menuState) {
      clearInputFlags();
    }
    switch (state) {
    case 0:
      setInput(4, false);
      setInput(8, false);
      break;
    case 1:
      setInput(256, false);
      setInput(1024, false);
      break;
    case 2:
      setInput(4096, false);
    }
    menuState = state;
  }

  /**
   * Frame 37 at 272, 124 defines the hit box; left of x 160 gives 32 and the rest gives 64, as on
   * the bottom strip.
   */
  private static boolean handleSpecialClick(int paramInt1, int paramInt2, boolean paramBoolean) {
    GameEngine.sprites[7].setFrame(37, 272, 124, 0);
    if (GameEngine.inRegion(paramInt1, paramInt2, Sprite.bounds[0], Sprite.bounds[1], Sprite.bounds[2] - Sprite.bounds[0], Sprite.bounds[3] - Sprite.bounds[1])) {
      int i = 64;
      if (paramInt1 < 160) {
        i = 32;
      }
      setInput(i, paramBoolean);
      return true;
    }
    return false;
  }

  /**
   * Same mapping as handleSpecialClick, but the box comes from frame 32 at x 5 and
   * GameEngine.panelY.
   */
  private static boolean handleLowerClick(int paramInt1, int paramInt2, boolean paramBoolean) {
    GameEngine.sprites[7].setFrame(32, 5, GameEngine.panelY, 0);
    if (GameEngine.inRegion(paramInt1, paramInt2, Sprite.bounds[0], Sprite.bounds[1], Sprite.bounds[2] - Sprite.bounds[0], Sprite.bounds[3] - Sprite.bounds[1])) {
      int i = 64;
      if (paramInt1 < 160) {
        i = 32;
      }
      setInput(i, paramBoolean);
      return true;
    }
    return false;
  }
}
