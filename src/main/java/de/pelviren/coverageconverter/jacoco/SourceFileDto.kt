/*
 * Binds one source file element within a package, with its name and its per-line and counter
 * children.
 */
package de.pelviren.coverageconverter.jacoco

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Line elements repeat directly under the source file without a wrapper, and each becomes a
 * LineDto; both lists are nullable.
 */
data class SourceFileDto(
    @field:JacksonXmlProperty(localName = "name", isAttribute = true)
    val name: String,

    @field:JacksonXmlProperty(localName = "line", isAttribute = false)
    @field:JacksonXmlElementWrapper(localName = "line", useWrapping = false)
    val lines: List<LineDto>?,
    @field:JacksonXmlProperty(localName = "counter", isAttribute = false)
    @field:JacksonXmlElementWrapper(localName = "counter", useWrapping = false)
    val counters: List<CounterDto>?
)
