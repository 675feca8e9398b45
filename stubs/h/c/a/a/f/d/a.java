// Stand-in for an unidentified library base class (not served by any registry) of three request Api classes.
package h.c.a.a.f.d;

public abstract class a {
}
