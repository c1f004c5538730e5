// Stand-in for vivo's framework class FtBuild (only on vivo phones): the OS name.
package android.os;

public class FtBuild {
  public static String getOsName() {
    return "Funtouch";
  }
}
