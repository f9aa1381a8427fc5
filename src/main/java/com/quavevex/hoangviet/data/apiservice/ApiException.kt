/*
 * Exception carrying a status code that defaults to 200; constructors without a message use the
 * same default text as ApiError.
 */
package com.quavevex.hoangviet.data.apiservice

class ApiException : Exception{

    var statusCode: Int = 200

    constructor() : super("Có lỗi xảy ra. Vui lòng thử lại.")
    constructor(statusCode: Int) : super("Có lỗi xảy ra. Vui lòng thử lại."){
        this.statusCode = statusCode
    }
    constructor(statusCode: Int, msg: String) : super(msg){
        this.statusCode = statusCode
    }
    constructor(msg: String) : super(msg)
}
