// Stand-in for a library's default-settings constant.
package defaults

enum class Defaults { DEFAULT }
