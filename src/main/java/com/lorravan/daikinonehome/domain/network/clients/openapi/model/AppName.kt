/*
 * Declares an empty class with no properties or behavior.
 */
package com.lorravan.daikinonehome.domain.network.clients.openapi.model

class AppName
