/*
 * Reports the platform target for this build: getCurrentTarget always returns the fixed string
 * "forge".
 */
package architectury_inject_DeathSpectator_common_0d4e624d22474e14b40da279bfe87289_48b91b5bc23cd2cf16b2e59717c2d30979c1aae3993a9c894ed94ea4a4613cdfDeathSpectatorCommon1201138devjar;

public final class PlatformMethods {
   public static String getCurrentTarget() {
      return "forge";
   }
}
