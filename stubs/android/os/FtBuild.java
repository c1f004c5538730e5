// Stand-in for vivo's framework class FtBuild (only on vivo phones): the OS name, which a run sets.
package android.os;

public class FtBuild {
  public static String osName = "Funtouch";

  public static String getOsName() {
    return osName;
  }
}
