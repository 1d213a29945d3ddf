/*
 * Forms the root of the bound report: the name attribute plus sessioninfo, group, package and
 * counter children, each repeated without a wrapper element and kept as a nullable list.
 */
package de.pelviren.coverageconverter.jacoco

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Deserializing this root fills the tree below it, since packages hold source files and source
 * files hold LineDto entries for each line.
 */
data class ReportDto(
    @field:JacksonXmlProperty(localName = "name", isAttribute = true)
    val name: String,

    @field:JacksonXmlProperty(localName = "sessioninfo", isAttribute = false)
    @field:JacksonXmlElementWrapper(localName = "sessioninfo", useWrapping = false)
    val sessionInfos: List<SessionInfoDto>?,
    @field:JacksonXmlProperty(localName = "group", isAttribute = false)
    @field:JacksonXmlElementWrapper(localName = "group", useWrapping = false)
    val groups: List<GroupDto>?,
    @field:JacksonXmlProperty(localName = "package", isAttribute = false)
    @field:JacksonXmlElementWrapper(localName = "package", useWrapping = false)
    val packages: List<PackageDto>?,

    @field:JacksonXmlProperty(localName = "counter", isAttribute = false)
    @field:JacksonXmlElementWrapper(localName = "counter", useWrapping = false)
    val counters: List<CounterDto>?
)
