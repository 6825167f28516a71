/* Server replacement (stubs/): the calls of the Rewards screens. */
package stubs;

final class Rewards {
  private Rewards() {
  }

  static void register(StubServer s) {
  }
}
