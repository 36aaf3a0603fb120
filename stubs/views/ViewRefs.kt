// Stand-in for the Firebase component container handed to a components factory.
package views

interface ViewRefs
