// Stand-in for a Firebase value handed on as a completed task's result.
package results

class StoredValue
