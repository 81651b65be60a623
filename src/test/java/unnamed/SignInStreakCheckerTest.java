/*
 * Checks isEligible against a small table of day rule, count rule and two further numbers, and
 * checks that checkStreak finds no streak when no sign-in has been stored.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-in streak's answer: the channel's day rule (0 later day, 1 next day, 2 any) and count rule (0 streak, 1 first, 2 any). */
@RunWith(RobolectricTestRunner.class)
public class SignInStreakCheckerTest {

    @Test
    public void isEligibleFollowsTheDayAndCountRules() {
        assertTrue(SignInStreakChecker.isEligible(0, 0, 3, 2));
        assertFalse(SignInStreakChecker.isEligible(0, 0, 1, 2));
        assertTrue(SignInStreakChecker.isEligible(1, 1, 1, 1));
        assertFalse(SignInStreakChecker.isEligible(1, 1, 1, 2));
        assertTrue(SignInStreakChecker.isEligible(2, 0, 5, 3));
        // With both rules at 2, even zero in both numbers is accepted.
        assertTrue(SignInStreakChecker.isEligible(2, 2, 0, 0));
        // A day rule of 3 lies outside 0 to 2 and gives false.
        assertFalse(SignInStreakChecker.isEligible(3, 0, 1, 1));
    }

    @Test
    public void withNoSignInRecordedThereIsNoStreak() {
        assertFalse(SignInStreakChecker.checkStreak(true));
    }
}
