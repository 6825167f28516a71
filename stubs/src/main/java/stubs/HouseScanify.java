/* Server replacement (stubs/): the calls of the HouseScanify screens. */
package stubs;

final class HouseScanify {
  private HouseScanify() {
  }

  static void register(StubServer s) {
  }
}
