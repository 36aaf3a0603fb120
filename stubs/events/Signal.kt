// Stand-in for a library's signal event (passed to ScreenController's consumer).
package events

class Signal
