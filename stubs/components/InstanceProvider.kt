// Stand-in for the Firebase components factory: makes an instance from the component container.
package components

import views.ViewRefs

interface InstanceProvider { fun provide(views: ViewRefs): Any? }
