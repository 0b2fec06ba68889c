/*
 * Checks DTH date and time conversions with fixed inputs built by at(), plus one check relative to
 * the current time.
 */
package IxroTor;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import example.Example;
import java.time.LocalDateTime;
import org.junit.jupiter.api.Test;

class DTHTest {
  private final MyWebEntryPoint w = Example.startSession("");
  private final IMDBObj imdb = w.IMDBInit.IMDB;

  private static IDVariant at(int y, int m, int d, int h, int n, int s) {
    return new IDVariant(LocalDateTime.of(y, m, d, h, n, s));
  }

  @Test
  void daysAndMinutes() {
    // Day 1 is 1900-01-01. From 2024-01-15 (45306) to 2024-03-15 (45366) is 60 days: 31 to
    // mid-February, then 29 across leap-year February.
    assertEquals(45366, DTH.daysFrom1900(at(2024, 3, 15, 0, 0, 0), w, imdb).intValue());
    assertEquals(1, DTH.daysFrom1900(at(1900, 1, 1, 0, 0, 0), w, imdb).intValue());
    assertEquals(45306, DTH.daysFrom1900(at(2024, 1, 15, 0, 0, 0), w, imdb).intValue());
    // 125 minutes is 2 hours and 5 minutes, both padded to two digits.
    assertEquals("02h 05'", DTH.minutesToHhNnString(new IDVariant(125), w, imdb).stringValue());
    // Half a day is 0.5 × 1440 = 720 minutes.
    assertEquals(720, DTH.FloatTimeToMinutes(new IDVariant(0.5), w, imdb).intValue());
    // 14:35:59 gives 14 × 60 + 35 = 875, because the seconds are dropped, not rounded.
    assertEquals(875, DTH.TimeToMinutes(at(2024, 1, 1, 14, 35, 59), w, imdb).intValue());
    // 18 hours is 18/24 = 0.75 of a day.
    assertEquals(0.75, DTH.TimeToFloat(at(2024, 1, 1, 18, 0, 0), w, imdb).doubleValue());
  }

  @Test
  void dateOverflow() {
    // 23:30 plus 60 minutes passes midnight; 22:30 plus 60 minutes ends at 23:30 on the same day.
    assertTrue(DTH.dateOverflowOccurs(at(2024, 1, 1, 23, 30, 0), new IDVariant(60), w, imdb));
    assertFalse(DTH.dateOverflowOccurs(at(2024, 1, 1, 22, 30, 0), new IDVariant(60), w, imdb));
  }

  @Test
  void stringToDateTimeReadsEachPartAtItsToken() {
    IDVariant d = DTH.stringToDateTime(new IDVariant("25/12/2023 08:30"), new IDVariant("dd/mm/yyyy hh:nn"), w, imdb);
    assertEquals(at(2023, 12, 25, 8, 30, 0), d);
    // A two-digit year against yyyy, and month 13, both give null and a logged message naming the
    // string.
    assertTrue(DTH.stringToDateTime(new IDVariant("25/12/23"), new IDVariant("dd/mm/yyyy"), w, imdb).isNull());
    assertTrue(w.DTTObj.Contains("Impossible to convert to datetime the string '25/12/23' with format 'dd/mm/yyyy'"));
    assertTrue(DTH.stringToDateTime(new IDVariant("25/13/2023"), new IDVariant("dd/mm/yyyy"), w, imdb).isNull());
    assertTrue(w.DTTObj.Contains("the string '25/13/2023'"));
  }

  @Test
  void isOlderByTellsWhetherTheReferenceIsOlderThanTheAmount() {
    IDVariant twoHoursAgo = IDL.DateAdd(new IDVariant("h"), new IDVariant(-2), IDL.Now());
    assertTrue(DTH.isOlderBy(twoHoursAgo, new IDVariant("n"), new IDVariant(30), w, imdb));
    // Two hours old is older than 30 minutes (n) but not older than 3 hours (h).
    assertFalse(DTH.isOlderBy(twoHoursAgo, new IDVariant("h"), new IDVariant(3), w, imdb));
  }
}
