// Stand-in for Play Core's in-app review (not served here): the review manager, holding the review
// service client (impl), and the wrapper the main screen holds around it.
package review

class ReviewManager(@JvmField val impl: Any)

class ReviewManagerWrapper(@JvmField val manager: ReviewManager)
