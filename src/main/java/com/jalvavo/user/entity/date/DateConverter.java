package com.jalvavo.user.entity.date;

/**
 * Converts between Persian and civil dates through Julian day numbers. The Persian leap years
 * follow Borkowski's break-year arithmetic, which matches the astronomical calendar for years
 * -61 to 3177.
 */
public class DateConverter {

    /**
     * Persian years where the 33-year leap cycle is broken.
     */
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060,
            2097, 2192, 2262, 2324, 2394, 2456, 3178};

    public static CivilDate persianToCivil(PersianDate persian) {
        return jdnToCivil(persianToJdn(persian));
    }

    public static PersianDate civilToPersian(CivilDate civil) {
        return jdnToPersian(civilToJdn(civil));
    }

    public static boolean isPersianLeapYear(int year) {
        return leapState(year)[0] == 0;
    }

    static int civilToJdn(CivilDate civil) {
        return civilToJdn(civil.getYear(), civil.getMonth(), civil.getDayOfMonth());
    }

    private static int civilToJdn(int year, int month, int day) {
        int d = (year + (month - 8) / 6 + 100100) * 1461 / 4 + (153 * ((month + 9) % 12) + 2) / 5 + day - 34840408;
        return d - (year + 100100 + (month - 8) / 6) / 100 * 3 / 4 + 752;
    }

    private static CivilDate jdnToCivil(int jdn) {
        int j = 4 * jdn + 139361631;
        j = j + (4 * jdn + 183187720) / 146097 * 3 / 4 * 4 - 3908;
        int i = j % 1461 / 4 * 5 + 308;
        int day = i % 153 / 5 + 1;
        int month = i / 153 % 12 + 1;
        int year = j / 1461 - 100100 + (8 - month) / 6;
        return new CivilDate(year, month, day);
    }

    private static int persianToJdn(PersianDate persian) {
        int[] state = leapState(persian.getYear());
        int month = persian.getMonth();
        // Months 1-6 have 31 days, the rest 30.
        return civilToJdn(state[1], 3, state[2]) + (month - 1) * 31 - month / 7 * (month - 7)
                + persian.getDayOfMonth() - 1;
    }

    private static PersianDate jdnToPersian(int jdn) {
        int civilYear = jdnToCivil(jdn).getYear();
        int year = civilYear - 621;
        int[] state = leapState(year);
        int k = jdn - civilToJdn(civilYear, 3, state[2]);
        if (k >= 0) {
            if (k <= 185) {
                return new PersianDate(year, 1 + k / 31, k % 31 + 1);
            }
            k -= 186;
        } else {
            // Still in the last months of the previous Persian year.
            year--;
            k += 179;
            if (leapState(year)[0] == 0) {
                k++;
            }
        }
        return new PersianDate(year, 7 + k / 30, k % 30 + 1);
    }

    /**
     * Returns {years since the last leap year (0 for a leap year), the civil year in which the
     * Persian year starts, the March day of 1 Farvardin}.
     */
    private static int[] leapState(int year) {
        int civilYear = year + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (year < jm) {
                break;
            }
            leapJ += jump / 33 * 8 + jump % 33 / 4;
            jp = jm;
        }
        int n = year - jp;
        leapJ += n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) {
            leapJ++;
        }
        int leapG = civilYear / 4 - (civilYear / 100 + 1) * 3 / 4 - 150;
        int march = 20 + leapJ - leapG;
        if (jump - n < 6) {
            n = n - jump + (jump + 4) / 33 * 33;
        }
        int leap = ((n + 1) % 33 - 1) % 4;
        if (leap == -1) {
            leap = 4;
        }
        return new int[]{leap, civilYear, march};
    }
}
