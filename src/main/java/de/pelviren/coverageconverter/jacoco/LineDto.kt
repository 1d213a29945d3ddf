/*
 * Holds coverage of one source line, read from attributes of one XML element.
 */
package de.pelviren.coverageconverter.jacoco

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Attributes nr, mi, ci, mb and cb give the line number and the missed and covered instruction and
 * branch counts.
 */
data class LineDto(
    @field:JacksonXmlProperty(localName = "nr", isAttribute = true)
    val line: Long,
    @field:JacksonXmlProperty(localName = "mi", isAttribute = true)
    val missedInstructions: Int,
    @field:JacksonXmlProperty(localName = "ci", isAttribute = true)
    val coveredInstructions: Int,
    @field:JacksonXmlProperty(localName = "mb", isAttribute = true)
    val missedBranches: Int,
    @field:JacksonXmlProperty(localName = "cb", isAttribute = true)
    val coveredBranches: Int
)
