/*
 * Ranks candidates through compareWith, which checks health first, then weight, and then either a
 * type-specific score or, across types, a 16.16 weight-to-health ratio. It never returns 0, so
 * equal candidates are ordered by which side is the argument.
 */
package unnamed;

public final class Candidate
  implements Node
{
  byte status = 0;
  int weight = 0;
  int health = 0;
  int originX;
  int originY;
  int fromX = 0;
  int fromY = 0;
  int toX = 0;
  int toY = 0;
  int posX = 0;
  int posY = 0;
  int width;
  int height;
  int flags = 0;
  int count = 0;
  int depth = 0;
  int level = 0;
  int rank = 0;
  int type;

  Candidate()
  {
    this.status = -1;
    this.type = -1;
  }

  /**
   * A null argument makes this rank above it, while a status still at the constructor's -1 makes
   * this rank below anything.
   */
  final int compareWith(Candidate paramCandidate)
  {
    if (paramCandidate == null) return 1;
    if (this.status == -1) return -1;

    if ((this.health <= 0) && (paramCandidate.health > 0))
      return 1;
    if ((this.health > 0) && (paramCandidate.health <= 0))
      return -1;
    if ((this.weight > 0) && (paramCandidate.weight <= 0))
      return 1;
    if ((this.weight <= 0) && (paramCandidate.weight > 0)) {
      return -1;
    }

    if (this.type == paramCandidate.type) {
      if (priorityScore() < paramCandidate.priorityScore())
        return -1;
      return 1;
    }

    // Across types, this ranks below the other only when its ratio is under five sixths of the
    // other's.
    if (efficiency() < paramCandidate.efficiency() * 5 / 6)
      return -1;
    return 1;
  }

  private int efficiency() {
    // Example: weight 75 and health 175 give (100 << 16) / 200 = 32768, half of one in 16.16.
    return (this.weight + 25 << 16) / (this.health + 25);
  }

  /**
   * Distances are Manhattan, divided by 960 and passed through GameEngine.limit with 65536. Type 0
   * charges 1000 per unit of pos-to-to distance and 500 per unit of from-to-pos distance. Types
   * other than 0, 1 and 3 score 0.
   */
  private int priorityScore() {
    int i = 0;
    switch (this.type) {
    case 0:
      int j = Math.abs(this.posX - this.toX) + Math.abs(this.posY - this.toY);
      int k = Math.abs(this.fromX - this.posX) + Math.abs(this.fromY - this.posY);
      j = GameEngine.limit(j / 960, 65536);
      k = GameEngine.limit(k / 960, 65536);
      i = 0;
      i -= j * 1000;
      i -= k * 500;
      i += (this.weight - this.health) / 100 * 230;
      break;
    case 1:
      int m = Math.abs(this.posX - this.toX) + Math.abs(this.posY - this.toY);
      int n = Math.abs(this.fromX - this.posX) + Math.abs(this.fromY - this.posY);
      m = GameEngine.limit(m / 960, 65536);
      n = GameEngine.limit(n / 960, 65536);
      i = 0;
      i -= m * 20;
      i -= n * 20;
      i += (this.weight - this.health) / 20 * 5;
      break;
    case 3:
      i = this.weight - this.health;
      break;
    }
    return i;
  }
}
