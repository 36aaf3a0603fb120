// Stand-in for the billing library's result: a response code and a message.
package billingresult

class ResponseResult(val responseCode: Int, val debugMessage: String)
