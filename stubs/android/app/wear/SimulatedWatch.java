// Stand-in for the watch's own framework (android.app.wear on the OPPO watch): one simulated watch
// whose heart-rate sensor, wrist state and daily totals a run sets.
package android.app.wear;

public final class SimulatedWatch {
  public static float heartRate = 72f;
  public static float heartRateAccuracy = 1f;
  public static int heartRateState = 0;
  /** The wrist-detection result: 1 on the wrist, 0 off it. */
  public static int wristResult = 1;
  /** The day's totals, encoded as the watch sends them (HealthTotalResponse). */
  public static byte[] dailyTotals = new byte[0];

  private SimulatedWatch() {}
}
