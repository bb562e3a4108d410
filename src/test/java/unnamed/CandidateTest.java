/*
 * Pins down the sign compareWith returns for pairs built by candidate(), which fixes status at 0
 * and sets type, weight and health. The cases cover a null argument, a status of -1, nonzero
 * health, and ties settled by posX or weight.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CandidateTest
{
  private static Candidate candidate(int paramInt1, int paramInt2, int paramInt3)
  {
    Candidate localCandidate = new Candidate();
    localCandidate.status = 0;
    localCandidate.type = paramInt1;
    localCandidate.weight = paramInt2;
    localCandidate.health = paramInt3;
    return localCandidate;
  }

  @Test
  public void missingOrInvalid()
  {
    assertEquals(1, candidate(0, 10, 0).compareWith(null));
    Candidate localCandidate = candidate(0, 10, 0);
    localCandidate.status = -1;
    assertEquals(-1, localCandidate.compareWith(candidate(0, 10, 0)));
  }

  @Test
  public void selfHarmLosesAndDamageWins()
  {
    // In all four calls the side with health 0 comes out ahead, whether the other has health 5 and
    // weight 1000 or health -1000 and weight 0.
    assertEquals(-1, candidate(0, 1000, 5).compareWith(candidate(0, 10, 0)));
    assertEquals(1, candidate(0, 10, 0).compareWith(candidate(0, 1000, 5)));
    assertEquals(1, candidate(0, 10, 0).compareWith(candidate(0, 0, -1000)));
    assertEquals(-1, candidate(0, 0, -1000).compareWith(candidate(0, 10, 0)));
  }

  @Test
  public void sameTypeByPriorityOtherTypeByEfficiency()
  {
    Candidate localCandidate = candidate(0, 100, 0);
    localCandidate.posX = 96000;
    // With type and weight equal, posX 96000 makes the receiver rank lower, and the reversed call
    // gives the opposite sign.
    assertEquals(-1, localCandidate.compareWith(candidate(0, 100, 0)));
    assertEquals(1, candidate(0, 100, 0).compareWith(localCandidate));
    assertEquals(-1, candidate(0, 200, 0).compareWith(candidate(0, 1000, 0)));
    // Across types, weight 95 of type 0 beats 100 of type 1, while 75 loses to it.
    assertEquals(1, candidate(0, 95, 0).compareWith(candidate(1, 100, 0)));
    assertEquals(-1, candidate(0, 75, 0).compareWith(candidate(1, 100, 0)));
  }
}
