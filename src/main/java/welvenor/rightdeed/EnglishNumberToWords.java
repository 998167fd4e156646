package welvenor.rightdeed;

/**
 * Writes a price in words in the units the listings use: crore, lakh, thousand and hundred.
 * The short form gives the largest unit only, with one decimal, e.g. "2.5 Crore".
 */
public class EnglishNumberToWords {
    private static final String[] ONES = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven",
            "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen",
            "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty",
            "Seventy", "Eighty", "Ninety"};
    private static final long[] UNITS = {10000000L, 100000L, 1000L, 100L};
    private static final String[] UNIT_NAMES = {"Crore", "Lakh", "Thousand", "Hundred"};

    public String convert(long number) {
        return convert(number, false);
    }

    public String convert(long number, boolean shortForm) {
        if (number == 0) {
            return "Zero";
        }
        if (shortForm) {
            for (int i = 0; i < UNITS.length - 1; i++) {
                if (number >= UNITS[i]) {
                    long tenths = number * 10 / UNITS[i];
                    String value = tenths % 10 == 0 ? String.valueOf(tenths / 10) : (tenths / 10) + "." + (tenths % 10);
                    return value + " " + UNIT_NAMES[i];
                }
            }
            return String.valueOf(number);
        }
        StringBuilder words = new StringBuilder();
        long crores = number / UNITS[0];
        if (crores > 0) {
            words.append(convert(crores, false)).append(" Crore ");
            number %= UNITS[0];
        }
        for (int i = 1; i < UNITS.length; i++) {
            if (number >= UNITS[i]) {
                words.append(belowHundred((int) (number / UNITS[i]))).append(' ').append(UNIT_NAMES[i]).append(' ');
                number %= UNITS[i];
            }
        }
        words.append(belowHundred((int) number));
        return words.toString().trim();
    }

    private static String belowHundred(int number) {
        if (number < 20) {
            return ONES[number];
        }
        return (TENS[number / 10] + " " + ONES[number % 10]).trim();
    }
}
