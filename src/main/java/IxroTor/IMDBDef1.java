package IxroTor;

/**
 * Table and query IDs of this library's IMDB; MyImdbInit shifts them by its offset when merged.
 */
public class IMDBDef1
{
  /**
   * Not final, so the offset can be added when the IMDBs merge.
   */
  public static int TMP_RECORDSET = 1;
}
