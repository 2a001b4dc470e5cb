package obbeZa;

/** Holds the running EngineMidlet, set by its constructor. */
final class MidletHolder {
	static EngineMidlet midlet;
}
