/*
 * Checks the page lookups of the sura and hizb indexes. sowarToPage maps sura indexes 0 to 113,
 * and hizbToPage maps hizb indexes 0 to 59, to pages; any index outside those ranges, such as -1,
 * 114 or 60, gives 0. Both activities are made with new and no lifecycle runs, so each lookup is
 * tested on its own.
 */
package com.dravevio.quranmosabaa.Views;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The page rules of the two indexes, at both ends and past them. */
@RunWith(RobolectricTestRunner.class)
public class IndexRulesTest {

    @Test
    public void sowarToPageCoversTheHundredAndFourteenSowarOnly() {
        SowarActivity sowar = new SowarActivity();
        assertEquals(2, sowar.sowarToPage(0));
        assertEquals(3, sowar.sowarToPage(1));
        assertEquals(691, sowar.sowarToPage(113));
        assertEquals(0, sowar.sowarToPage(-1));
        assertEquals(0, sowar.sowarToPage(114));
    }

    @Test
    public void hizbToPageCoversTheSixtyAhzabOnly() {
        AhzabActivity ahzab = new AhzabActivity();
        assertEquals(1, ahzab.hizbToPage(0));
        assertEquals(13, ahzab.hizbToPage(1));
        assertEquals(675, ahzab.hizbToPage(59));
        assertEquals(0, ahzab.hizbToPage(-1));
        assertEquals(0, ahzab.hizbToPage(60));
    }
}
