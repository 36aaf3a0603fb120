// Stand-in for a generated dependency-injection factory: holds the providers it is built from.
package assembly

class SeptetFactory(vararg val deps: Any?)
