/* Server replacement (stubs/): the calls of the Ghantagadi screens. */
package stubs;

final class Ghantagadi {
  private Ghantagadi() {
  }

  static void register(StubServer s) {
  }
}
