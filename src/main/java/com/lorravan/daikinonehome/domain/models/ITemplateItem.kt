/*
 * Empty marker interface; it declares no members for implementers to provide.
 */
package com.lorravan.daikinonehome.domain.models

interface ITemplateItem {
}
