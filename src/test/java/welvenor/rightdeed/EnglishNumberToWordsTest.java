/*
 * Checks that EnglishNumberToWords spells amounts in crore (10,000,000), lakh (100,000), thousand
 * and hundred groups. It also checks that, with the short flag, it gives only the largest unit to
 * one decimal.
 */
package welvenor.rightdeed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The price words the listing rows and project schemes show. */
public class EnglishNumberToWordsTest {
    private final EnglishNumberToWords words = new EnglishNumberToWords();

    @Test
    public void fullWordsGroupByCroreLakhThousandAndHundred() {
        assertEquals("Zero", words.convert(0));
        assertEquals("One Hundred Five", words.convert(105));
        // 25000000 is exactly 2 crore plus 50 lakh, so no thousand or hundred words follow.
        assertEquals("Two Crore Fifty Lakh", words.convert(25000000));
        assertEquals("Twelve Lakh Thirty Four Thousand Five Hundred Sixty Seven", words.convert(1234567));
        assertEquals("One Hundred Crore", words.convert(1000000000L));
    }

    @Test
    public void theShortFormGivesTheLargestUnitWithOneDecimal() {
        // The short form trims a whole result: 15000000 / 10000000 gives "1.5", while 5000000 /
        // 100000 gives "50" with no ".0".
        assertEquals("1.5 Crore", words.convert(15000000, true));
        assertEquals("50 Lakh", words.convert(5000000, true));
        assertEquals("2.5 Thousand", words.convert(2500, true));
        assertEquals("999", words.convert(999, true));
    }
}
