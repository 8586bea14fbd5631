// Stands in for f.a.a, R8's name for javax.inject.Provider (the supertype of dagger.internal.Factory).
// The generated *Factory/*Provider/*Module classes still name it after R8 stripped their get()
// methods, leaving only their static provide methods; nothing calls through it.
// Classes that keep a get() implement dagger.internal.Factory itself.
package f.a;

public interface a<T> {
}
