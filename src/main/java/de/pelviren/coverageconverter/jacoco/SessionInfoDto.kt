/*
 * Binds one session element from its id, start and dump attributes, with start and dump read as
 * Long values.
 */
package de.pelviren.coverageconverter.jacoco

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class SessionInfoDto(
    @field:JacksonXmlProperty(localName = "id", isAttribute = true)
    val id: String,
    @field:JacksonXmlProperty(localName = "start", isAttribute = true)
    val start: Long,
    @field:JacksonXmlProperty(localName = "dump", isAttribute = true)
    val dump: Long
)
