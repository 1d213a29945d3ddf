/*
 * Binds one method element: its name, descriptor and line come from attributes, and its counters
 * come from child elements.
 */
package de.pelviren.coverageconverter.jacoco

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * With useWrapping false, counter elements sit directly under the method element with no enclosing
 * wrapper, and the list is nullable.
 */
data class MethodDto(
    @field:JacksonXmlProperty(localName = "name", isAttribute = true)
    val name: String,
    @field:JacksonXmlProperty(localName = "desc", isAttribute = true)
    val descriptor: String,
    @field:JacksonXmlProperty(localName = "line", isAttribute = true)
    val line: Int,

    @field:JacksonXmlProperty(localName = "counter", isAttribute = false)
    @field:JacksonXmlElementWrapper(localName = "counter", useWrapping = false)
    val counters: List<CounterDto>?
)
