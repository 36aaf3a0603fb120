// Stand-in for the Play services measurement event listener.
package listeners

interface MeasurementListener
